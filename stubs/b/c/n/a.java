/* Replacement for the downloader library, which no registry serves: a download request: url (a_4),
 * folder (b_4), file name (c), sequence (d), its running task (e), listeners (k progress,
 * l completion, m pause, n cancel), id (o) and status (p). */
package b.c.n;

import b.c.b_2;
import b.c.c;
import b.c.d;
import b.c.e_2;
import b.c.h_2;

import java.util.concurrent.Future;

public final class a {

    public final String a_4;
    public final String b_4;
    public final String c;
    public int d;
    public Future<?> e;
    public e_2 k;
    public c l;
    public d m;
    public b_2 n;
    public int o;
    public h_2 p;

    public a(b.c.n.e_2 builder) {
        a_4 = builder.url;
        b_4 = builder.dirPath;
        c = builder.fileName;
    }
}
