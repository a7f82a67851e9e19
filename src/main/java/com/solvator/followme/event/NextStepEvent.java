/*
 * Event that holds a step number fixed at construction and an email that starts with a preset
 * default and can be replaced.
 */
package com.solvator.followme.event;

public class NextStepEvent {
    private int step;
    private String email = "user@mail.example";

    public NextStepEvent(int step) {
        this.step = step;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final int getStep() {
        return this.step;
    }
}
