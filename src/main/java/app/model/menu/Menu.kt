package app.model.menu

import app.model.ImageMap

/** A menu with its sections (in the backend's order). */
data class Menu(val id: String, val name: String, val sections: List<MenuSection>)

data class MenuSection(val id: String, val name: String, val sortOrder: Int, val image: ImageMap)
