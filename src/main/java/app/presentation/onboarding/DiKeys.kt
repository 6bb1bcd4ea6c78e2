package app.presentation.onboarding

import androidx.lifecycle.ViewModel

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class OnboardingViewModel : ViewModel()
