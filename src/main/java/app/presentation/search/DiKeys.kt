package app.presentation.search

import androidx.lifecycle.ViewModel

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
typealias SearchUiMapper = search.SearchMapper
class SearchViewModel : ViewModel()
