package drarivan;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Writes a dataset as delimited text: a header line with the field names (key
 * field first), then one line per item. The delimiter is ';', the default of
 * the CSV import, so the file can be imported again as it is.
 */
public final class CsvExporter {

	private char delimiter = ';';

	/**
	 * Writes the given dataset to the given stream and closes the stream.
	 */
	public final void export(Dataset dataset, OutputStream stream) throws IOException {
		// Uses the platform default charset.
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(stream));
		try {
			DataField[] fields = dataset.getFields();
			StringBuilder line = new StringBuilder();
			for (int j = 0; j < fields.length; j++) {
				if (j > 0)
					line.append(delimiter);
				line.append(fields[j].getName());
			}
			writer.println(line);

			// Rows come in the same field order as the header, key field first.
			String[][] table = TransformedData.exportTable(dataset, fields);
			for (String[] row : table) {
				line.setLength(0);
				for (int j = 0; j < row.length; j++) {
					if (j > 0)
						line.append(delimiter);
					line.append(row[j]);
				}
				writer.println(line);
			}
			// PrintWriter hides write errors; checkError flushes and reports them, so a failed
			// write still throws.
			if (writer.checkError())
				throw new IOException("Unable to write the CSV data.");
		} finally {
			// Closing the writer also closes the given stream.
			writer.close();
		}
	}
}
