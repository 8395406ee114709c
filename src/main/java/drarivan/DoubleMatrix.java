package drarivan;

/**
 * A resizable matrix of doubles, stored row by row.
 */
public final class DoubleMatrix {
	private double[][] data;
	/**
	 * The width is held separately so a matrix with no rows still knows it. Every row must be this
	 * long.
	 */
	private int columns;

	/**
	 * Creates a zero-filled matrix.
	 *
	 * @param rows the number of rows
	 * @param columns the number of columns
	 */
	public DoubleMatrix(int rows, int columns) {
		this.data = new double[rows][columns];
		this.columns = columns;
	}

	/**
	 * Creates a matrix holding the given rows; the array is kept by reference.
	 *
	 * @param data the matrix rows, all of one length
	 */
	public DoubleMatrix(double[][] data) {
		this.data = data;
		this.columns = data.length == 0 ? 0 : data[0].length;
	}

	public final int getRowCount() {
		return data.length;
	}

	public final int getColumnCount() {
		return columns;
	}

	/**
	 * Returns the number of assets of a portfolio matrix, one per row.
	 */
	public final int getAssetCount() {
		return data.length;
	}

	public final double getValue(int row, int column) {
		return data[row][column];
	}

	/**
	 * Sets one value; the value comes first.
	 */
	public final void set(double value, int row, int column) {
		data[row][column] = value;
	}

	/**
	 * This is the internal array, so writes to it change the matrix.
	 */
	public final double[][] getArray() {
		return data;
	}

	public final void setRow(int row, double[] values) {
		// Exactly columns values are copied. A longer array is cut short, and a shorter one
		// throws.
		System.arraycopy(values, 0, data[row], 0, columns);
	}

	public final double[] column(int column) {
		double[] c = new double[data.length];
		for (int i = 0; i < c.length; i++)
			c[i] = data[i][column];
		return c;
	}

	public final void setColumn(int column, double[] values) {
		for (int i = 0; i < data.length; i++)
			data[i][column] = values[i];
	}

	/**
	 * Copies a block of values into this matrix, its top-left corner at (row, column).
	 */
	public final void setBlock(double[][] block, int row, int column) {
		for (int i = 0; i < block.length; i++)
			System.arraycopy(block[i], 0, data[row + i], column, block[i].length);
	}

	/**
	 * Returns the rows row0..row1 and columns column0..column1, both bounds included.
	 */
	public final DoubleMatrix submatrix(int row0, int row1, int column0, int column1) {
		// Both bounds are inclusive, so submatrix(0, 1, 0, 1) is 2×2.
		DoubleMatrix m = new DoubleMatrix(row1 - row0 + 1, column1 - column0 + 1);
		for (int i = row0; i <= row1; i++)
			System.arraycopy(data[i], column0, m.data[i - row0], 0, m.columns);
		return m;
	}

	public final void insertRow(int row, double[] values) {
		double[][] d = new double[data.length + 1][];
		// row may range from 0 to getRowCount(). The following rows move down one place, and their
		// arrays are moved, not copied.
		System.arraycopy(data, 0, d, 0, row);
		d[row] = new double[columns];
		System.arraycopy(values, 0, d[row], 0, columns);
		System.arraycopy(data, row, d, row + 1, data.length - row);
		data = d;
	}

	public final void removeRow(int row) {
		double[][] d = new double[data.length - 1][];
		System.arraycopy(data, 0, d, 0, row);
		System.arraycopy(data, row + 1, d, row, d.length - row);
		data = d;
	}

	public final void insertColumn(int column, double[] values) {
		for (int i = 0; i < data.length; i++) {
			// Each row is replaced by a new array one longer.
			double[] r = new double[columns + 1];
			System.arraycopy(data[i], 0, r, 0, column);
			r[column] = values[i];
			System.arraycopy(data[i], column, r, column + 1, columns - column);
			data[i] = r;
		}
		columns++;
	}

	public final void removeColumn(int column) {
		for (int i = 0; i < data.length; i++) {
			double[] r = new double[columns - 1];
			System.arraycopy(data[i], 0, r, 0, column);
			System.arraycopy(data[i], column + 1, r, column, columns - column - 1);
			data[i] = r;
		}
		columns--;
	}

	public final DoubleMatrix copy() {
		double[][] d = new double[data.length][];
		for (int i = 0; i < d.length; i++)
			d[i] = data[i].clone();
		DoubleMatrix m = new DoubleMatrix(d);
		// The width is set explicitly because the constructor reads it from row 0 and would give 0
		// for a matrix with no rows.
		m.columns = columns;
		return m;
	}

	/**
	 * Returns the determinant of a square matrix, by LU decomposition with partial pivoting.
	 */
	public final double determinant() {
		// Elimination runs on a copy, so this matrix is unchanged.
		double[][] a = copy().data;
		int n = a.length;
		double det = 1.0;
		for (int k = 0; k < n; k++) {
			int p = k;
			for (int i = k + 1; i < n; i++)
				if (Math.abs(a[i][k]) > Math.abs(a[p][k]))
					p = i;
			// Only an exactly zero pivot column returns 0. Tiny pivots go through.
			if (a[p][k] == 0.0)
				return 0.0;
			if (p != k) {
				double[] t = a[p];
				a[p] = a[k];
				a[k] = t;
				// Each row swap flips the sign of the determinant.
				det = -det;
			}
			// The determinant is the product of the pivots. Column k below the pivot is never read
			// again, so it is not zeroed.
			det *= a[k][k];
			for (int i = k + 1; i < n; i++) {
				double f = a[i][k] / a[k][k];
				for (int j = k + 1; j < n; j++)
					a[i][j] -= f * a[k][j];
			}
		}
		return det;
	}
}
