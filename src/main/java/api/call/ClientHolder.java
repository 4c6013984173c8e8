/*
 * Immutable wrapper around one FilterPopupHolder, read by DispatchTask's default case.
 */
package api.call;

public final class ClientHolder {

    public final FilterPopupHolder connection;

    public ClientHolder(FilterPopupHolder connection) {
        this.connection = connection;
    }

}
