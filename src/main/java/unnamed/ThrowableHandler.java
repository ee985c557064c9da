/*
 * Supplies two shared one-argument functions that each require a non-null Throwable and then
 * return null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableHandler extends Lambda implements Function1 {

    public final static ThrowableHandler zeroArity = new ThrowableHandler(0);
    public final static ThrowableHandler oneArity = new ThrowableHandler(1);

    // Selects which of the shared lambda bodies this instance runs
    public final int arity;

    public ThrowableHandler(int arity) {
        // Passes the parameter count to Lambda, matching invoke's single argument.
        super(1);
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.arity) {
            case 0: {
                // A non-Throwable argument fails the cast, and a null one fails this check, naming
                // the parameter "it".
                Intrinsics.checkNotNullParameter(((Throwable) p1), "it");
                return null;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((Throwable) p1), "it");
                return null;
            }
            // Any other arity reaches here, and throwing null raises a NullPointerException.
            default: throw null;
        }
    }
}
