package app.palette

import themecolors.ThemeColors

/** Which text and border colors (ThemeColors) the app theme uses; Figma is the design's. */
enum class Palette(val colors: ThemeColors) { Figma(ThemeColors()) }
