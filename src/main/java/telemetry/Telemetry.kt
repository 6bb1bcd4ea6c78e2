package telemetry

/** Usage telemetry, as the DI container hands it out. */
typealias Telemetry = app.tracking.TrackingService
