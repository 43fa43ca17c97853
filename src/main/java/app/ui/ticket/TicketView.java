/*
 * Operations a ticket screen owner provides; SupportClickListener calls close.
 */
package app.ui.ticket;

public interface TicketView {

    void close();

    boolean showsKnowledgeBase();

    String getUrl();

}
