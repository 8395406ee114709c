package drarivan;

/**
 * A named parameter of a distribution, holding its double value.
 */
public class Parameter3 extends Parameter2 {

    /**
     * Adds nothing to its superclass but this constructor.
     */
    public Parameter3(String name, double value) {
        super(name, value);
    }
}
