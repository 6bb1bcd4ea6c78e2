// Stands in for androidx.datastore's DataStore as the DI definitions name it without a type argument.
package store

typealias ProtoStore = androidx.datastore.core.DataStore<*>
