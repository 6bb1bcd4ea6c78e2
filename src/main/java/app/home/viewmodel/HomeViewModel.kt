package app.home.viewmodel

/** The home route's view model: the start page's. */
typealias HomeViewModel = startpage.StartPageViewModel
