package app.shape

import themeshapes.ThemeShapes

/** Which corner shapes the app theme uses; Figma is the design's. */
enum class ShapeStyle(val shapes: ThemeShapes) { Figma(ThemeShapes()) }
