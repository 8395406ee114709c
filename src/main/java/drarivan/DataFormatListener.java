/*
 * Rebuilds the CSV preview whenever a parsing option changes. It reads every option from the panel
 * itself, so the event argument is never used and may be null.
 */
package drarivan;

final class DataFormatListener implements ParameterListener {
	private DelimitedDataPanel panel;

	DataFormatListener(DelimitedDataPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void parameterChanged(ParameterEvent event) {
		String delimiterText = (String) panel.delimiterOption.getValue();
		String qualifierText = (String) panel.textQualifierOption.getValue();
		boolean header = (Boolean) panel.firstRowHeaderOption.getValue();
		long start = (Long) panel.skipFirstRowsOption.getValue();
		long end = (Long) panel.skipLastRowsOption.getValue();
		
		// A blank delimiter falls back to ';' and a blank qualifier to a space, which acts as "no
		// qualifier". Otherwise the first character is used.
		char delimiter = delimiterText.trim().isEmpty() ? ';' : delimiterText.charAt(0);
		char qualifier = qualifierText.trim().isEmpty() ? ' ' : qualifierText.charAt(0);
		// The keywords are checked after the first-character pick so that "TAB" yields a tab and
		// not 'T'.
		if (delimiterText.trim().equalsIgnoreCase("TAB")){
			delimiter = '\t';
		}
		if (delimiterText.trim().equalsIgnoreCase("SPACE")){
			delimiter = ' ';
		}
		if (qualifierText.trim().equalsIgnoreCase("NONE")){
			qualifier = ' ';
		}
		if (qualifierText.trim().equalsIgnoreCase("")){
			qualifier = ' ';
		}		
		// The skip counts are stored as Long and narrowed to int. The raw lines in panel.rows are
		// parsed again from scratch on each change.
		panel.tableModel.loadCsv(panel.rows, delimiter, qualifier, (int) start, (int) end, header);
	}	
}
