package app.presentation.start

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias StartUiMapper = domain.ResultMapper
typealias StartViewModel = startpage.StartPageViewModel
