/*
 * Small value with a kind tag: kind 0 carries a name given directly, and kind 1 reads its name
 * from a SavedStateHandle. The int constructor sets any kind and leaves name null.
 */
package app.flow;

import androidx.lifecycle.SavedStateHandle;

public final class Phase {

    public final int kind;

    public String name;

    public Phase(int kind) {

        this.kind = kind;
    }

    public Phase(String phase) {

        kind = 0;

        name = phase;
    }

    public Phase(SavedStateHandle save) {

        kind = 1;

        // SavedStateHandle.get returns null when the key is absent, so name may be null.
        String id = (String) save.get("initiatedFromAppLinkId");

        name = id;
    }

    @Override
    public String toString() {

        // Only kind 0 gets the readable form, so new Phase("home") prints Phase('home'); other
        // kinds fall back to Object's default string.
        switch(kind) {

            case 0: return "Phase(\'" + name + "\')";

            default: return super.toString();
        }
    }
}
