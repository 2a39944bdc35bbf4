package elranix.gs.Listener;

public interface laythongtinrecorddoithuListenner {
	// iddata: idata dung ack
	// score= diem record cua doi thu, level= level record doi thu

	public void donelaythongtinrecorddoithu(int iddata, int score, int level, String name, int map);

	/**
	 * Failure gets only an error string, with none of the record fields.
	 */
	public void exceptionlaythongtinrecorddoithu(String error);
}
