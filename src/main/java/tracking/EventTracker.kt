package tracking

/** Analytics events, as the DI container hands them out. */
interface EventTracker
