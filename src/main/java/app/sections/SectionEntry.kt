package app.sections

/** A menu section row under the name the section callbacks use. */
typealias SectionEntry = app.menu.sections.MenuSectionItem
