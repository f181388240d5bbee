/*
 * Names the two transition directions, SHOW and HIDE, as plain enum constants.
 */
package com.syvalin.zombie.lifecycle.transition;

public enum Transition {
    SHOW, HIDE
}
