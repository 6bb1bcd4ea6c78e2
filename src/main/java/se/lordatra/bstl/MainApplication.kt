package se.lordatra.bstl

import android.app.Application

class MainApplication : Application()
