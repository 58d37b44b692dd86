// Stand-in for Play services Api.ApiOptions, renamed (outside code).
package app.services;

public class ServiceOptions {
}
