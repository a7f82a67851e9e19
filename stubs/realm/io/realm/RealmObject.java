// Stand-in for Realm (io.realm, not served by the registry in a form that fits): the base class of a
// Realm model class. The app keeps no Realm database here, so a model is a plain object.
package io.realm;

public abstract class RealmObject {
}
