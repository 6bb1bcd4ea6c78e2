package app.presentation.orders

import androidx.lifecycle.ViewModel

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class OrdersViewModel : ViewModel()
