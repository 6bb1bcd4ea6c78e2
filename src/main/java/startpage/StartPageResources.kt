package startpage

/** The start page's texts from the app's resources. */
class StartPageResources(val resources: android.content.res.Resources)
