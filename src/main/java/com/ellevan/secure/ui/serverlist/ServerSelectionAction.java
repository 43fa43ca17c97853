/*
 * Extends Kotlin's Lambda with arity 0 and implements Function0, so Kotlin code can call it as a
 * function without arguments. invoke gives DatabaseHelper's use a FavoriteUpdateAction built with
 * this object, through which the public context and server fields are reached, and returns what
 * use returns. ElleVanFragment flips the flag on the Server first and only then invokes this.
 */
package com.ellevan.secure.ui.serverlist;

import android.content.Context;

import app.data.DatabaseHelper;
import app.data.Server;
import app.serverlist.adapter.FavoriteUpdateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Writes the server's favorite flag, as it stands now, to its row in the Server table. Returns the
 * number of rows updated.
 */
public final class ServerSelectionAction extends Lambda implements Function0 {
    public final Context context;
    public final Server server;

    public ServerSelectionAction(Context context, Server server) {
        super(0);
        this.context = context;
        this.server = server;
    }

    @Override
    public Object invoke() {
        return DatabaseHelper.Companion.getInstance(context).use(new FavoriteUpdateAction(this));
    }
}
