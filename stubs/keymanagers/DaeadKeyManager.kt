// Stands in for Tink's package-private AesSivKeyManager as R8 merged it (the int is its merged-class kind);
// crypto.KeyRegistry registers the real one.
package keymanagers

class DaeadKeyManager(val kind: Int)
