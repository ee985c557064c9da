/*
 * Stand-in for the ad service's ad request; it carries nothing.
 */
package b.d.b.c.a;

public final class e {
}
