// Stand-in for AndroidX AccessibilityViewCommand under another name (outside code); see app.accessibility.ViewCommand.
package accessibility;

public interface ViewCommand extends app.accessibility.ViewCommand {
}
