// Stand-in for a Play services API call result, renamed (outside code).
package app.api;

public interface ApiResult extends F6.r_2 {
}
