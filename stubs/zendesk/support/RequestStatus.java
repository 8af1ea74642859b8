// Stands in for the Zendesk Support SDK's request states.
package zendesk.support;

public enum RequestStatus {
    New, Open, Pending, Hold, Solved, Closed
}
