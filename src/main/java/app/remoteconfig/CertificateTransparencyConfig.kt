/*
 * install hands S.d.b a block that runs configure with the given context, supplying a false flag,
 * a context-built value and wildcard strings.
 */
package app.remoteconfig

import android.content.Context

fun install(appContext: Context) {
    S.d.b { configure(appContext) }
}

private fun S.e_2.configure(
    context: Context
) {
    e(S.a_2(false))
    d(T.a_2(context))
    f("*.*")
    g("*.helpdesk.example")
    g("*.gateway.example")
    g("*.accounts.example")
}
