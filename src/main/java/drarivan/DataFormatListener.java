package drarivan;

/**
 * Turns the option values into delimiter and qualifier characters and reloads the table.
 */
final class DataFormatListener implements ParameterListener {
	private DelimitedDataPanel panel;

	DataFormatListener(DelimitedDataPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void parameterChanged(ParameterEvent event) {
		String del = (String) panel.delimiterOption.getValue();
		String qu = (String) panel.textQualifierOption.getValue();
		boolean header = (Boolean) panel.firstRowHeaderOption.getValue();
		long start = (Long) panel.skipFirstRowsOption.getValue();
		long end = (Long) panel.skipLastRowsOption.getValue();
		
		// A blank delimiter falls back to ';'. The keywords TAB and SPACE map to tab and space.
		char d = del.trim().isEmpty() ? ';' : del.charAt(0);
		// A space qualifier stands for no qualifier; both NONE and a blank value map to it.
		char t = qu.trim().isEmpty() ? ' ' : qu.charAt(0);
		if (del.trim().equalsIgnoreCase("TAB")){
			d = '\t';
		}
		if (del.trim().equalsIgnoreCase("SPACE")){
			d = ' ';
		}
		if (qu.trim().equalsIgnoreCase("NONE")){
			t = ' ';
		}
		if (qu.trim().equalsIgnoreCase("")){
			t = ' ';
		}		
		// The long row counts are narrowed to int.
		panel.tableModel.loadCsv(panel.rows, d, t, (int) start, (int) end, header);
	}	
}
