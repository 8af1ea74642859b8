/*
 * Destination that carries one BottomNavigationEvent naming a tab. Equality and hash code follow
 * that value alone.
 */
package com.norrarex.norrarex.navigation;


import kotlin.jvm.internal.Intrinsics;

public final class BottomNavDestination extends NavDestination {

    private final BottomNavigationEvent tabDestination;

    public BottomNavDestination(BottomNavigationEvent tabDestination) {
        // Passing null selects NavDestination's marker constructor, which ignores its argument.
        super(null);
        this.tabDestination = tabDestination;
    }

    public final BottomNavigationEvent getTabDestination() {
        return this.tabDestination;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BottomNavDestination) {
                BottomNavDestination other = (BottomNavDestination) o;
                // Intrinsics.areEqual counts two null tabs as equal, so two destinations built
                // with null match.
                if (Intrinsics.areEqual(this.tabDestination, other.tabDestination)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        BottomNavigationEvent value = this.tabDestination;
        // A null tab hashes to 0, which keeps hashCode consistent with equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BottomNav(tabDestination=" + this.tabDestination + ")";
    }
}
