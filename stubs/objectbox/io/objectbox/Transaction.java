// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// a write of one BoxStore; the store itself is locked while a put runs.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
