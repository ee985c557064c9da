package unnamed;

import h.o.b.l;
import h.o.c.g_2;
import h.o.c.h_2;

public final class ThrowableHandler extends h_2 implements l {

    public final static ThrowableHandler zeroArity = new ThrowableHandler(0);
    public final static ThrowableHandler oneArity = new ThrowableHandler(1);

    // Selects which of the shared lambda bodies this instance runs
    public final int arity;

    public ThrowableHandler(int arity) {
        super(1);
        this.arity = arity;
    }

    @Override
    public final Object d(Object p1) {
        switch (this.arity) {
            case 0: {
                // A non-Throwable argument fails this cast with ClassCastException.
                g_2.f(((Throwable) p1), "it");
                return null;
            }
            case 1: {
                g_2.f(((Throwable) p1), "it");
                return null;
            }
            // Any arity other than 0 or 1 ends here; throw null raises NullPointerException.
            default: throw null;
        }
    }
}
