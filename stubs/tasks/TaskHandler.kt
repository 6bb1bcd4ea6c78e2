// Stands in for SLF4J's substitute logger as R8 renamed it: the logger the recorded events
// (app.queue.QueueEntry) name, to be replayed on once the real logger is bound.
package tasks

interface TaskHandler
