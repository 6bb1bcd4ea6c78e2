package app.theme2

/** Which fixed palette (CasperColors) the app theme is drawn with; Figma is the design's palette. */
enum class ThemeVariant(val colors: CasperColors) { Figma(CasperDefaults.lightColors) }
