package processing;

/**
 * One step of ObjectHolder's type-11 task list; the list itself only orders the steps.
 */
public interface MediaConvertTask {
}
