/*
 * Compares two items, cast to Server, by the ping PingManager holds for each host, using
 * ViewUtils.compare. A host with no ping counts as Integer.MAX_VALUE, so servers without a ping
 * tie with each other and rank as the largest value.
 */
package app.serverlist.adapter;

import app.data.Server;
import app.remote.PingManager;
import app.remote.ViewUtils;

import java.util.Comparator;

public final class PingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T firstItem, T secondItem) {

        Server first = (Server) firstItem;

        Integer firstPing = PingManager.INSTANCE.getPingForHost(first.getHost());

        Integer firstValue = firstPing != null ? firstPing.intValue() : Integer.MAX_VALUE;

        Server second = (Server) secondItem;

        Integer secondPing = PingManager.INSTANCE.getPingForHost(second.getHost());

        return ViewUtils.compare(firstValue, Integer.valueOf(secondPing != null ? secondPing.intValue() : Integer.MAX_VALUE));

    }
}
