package coroutines;

/**
 * The state of a job that is finishing while it waits for its children.
 */
public class ResumeValue {
}
