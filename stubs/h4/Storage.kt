// Stands in for Datadog's storage API (the SDK is not served): h DataWriter (w = write to a batch writer; R8 dropped
// the event type), a_2 EventBatchWriter and b_2 another Datadog type, both only named by ProfileInstallerResultHandler.
package h4

interface h {
    fun w(writer: a_2, element: Any?): Boolean
}

interface a_2

interface b_2
