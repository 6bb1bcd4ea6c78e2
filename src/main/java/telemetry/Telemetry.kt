package telemetry

/** Usage telemetry, as the DI container hands it out. */
interface Telemetry
