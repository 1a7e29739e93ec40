/*
 * Immutable pair of a name and an active flag, read through getters.
 */
package com.qubit.network.model;

/**
 * One referred user: the full name and whether the user is active.
 */
public class Referrals {
    public final String name;
    public final boolean status;

    public Referrals(String name, boolean status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }
}
