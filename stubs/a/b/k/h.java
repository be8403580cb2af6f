// Stand-in for the support library's activity base class, which reaches this app only under
// the obfuscated name a.b.k.h. MainActivity calls nothing beyond what Activity has.
package a.b.k;

public class h extends android.app.Activity {
}
