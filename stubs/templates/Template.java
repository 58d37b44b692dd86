// Stand-in for the car app library's Template under another name (outside code).
package templates;

public interface Template extends app.template.Template {
}
