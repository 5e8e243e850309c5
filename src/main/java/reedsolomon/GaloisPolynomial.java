/*
 * Holds polynomial arithmetic over a GaloisField. Coefficients are normalised on construction so
 * that the first element decides zeroness, and addition and monomial multiplication build their
 * results on top of that rule.
 */
package reedsolomon;

/**
 * A polynomial over a GaloisField, coefficients highest degree first, without leading zeros
 * (the zero polynomial is {0}).
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        // An empty array has no highest coefficient, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int firstNonZero = 0;
        // The loop stops one short of the end, so an all-zero array keeps its last element: {0,0}
        // becomes {0}, and {0,0,3,1} becomes {3,1}.
        while (firstNonZero < coefficients.length - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == 0) {
            // With no leading zeros, the caller's array is stored as it is, not copied.
            this.coefficients = coefficients;
        } else {
            this.coefficients = new int[coefficients.length - firstNonZero];
            System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
        }
    }

    public boolean isZero() {
        // Because leading zeros are stripped, only the zero polynomial starts with 0.
        return coefficients[0] == 0;
    }

    /** Sum (the same as difference: XOR) with another polynomial of the same field. */
    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            smaller = other.coefficients;
            larger = coefficients;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The top coefficients of the longer polynomial have no partner and are copied as they
        // are. For example {1,2,3} plus {5,6} gives lengthDiff 1 and the sum {1, 2^5, 3^6}, which
        // is {1,7,5}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        // If the top terms cancel, the constructor strips the zeros; adding a polynomial to itself
        // gives {0}.
        return new GaloisPolynomial(field, sum);
    }

    /** This times coefficient * x^degree. */
    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The extra degree slots stay 0, so {1,1} times c·x² becomes {c,c,0,0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }
}
