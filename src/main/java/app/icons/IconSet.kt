package app.icons

/** Which icon set the app theme uses; Figma is the design's (the only one). */
enum class IconSet { Figma }
