/*
 * Holds the game's Vietnamese user-facing text as static constants: social-login prompts,
 * connection errors, share and send results, lives and turn counters, and level-goal phrases. Many
 * entries carry a leading or trailing space or a "- " prefix, so they join directly with numbers.
 * For example, somangdangco + 3 + lives gives "Số mạng đang có 3 mạng", and pha + 10 + manh gives
 * "- Phá 10 mảnh".
 */
package elranix.gs.model;

public final class TextClassViet {
	public final static String vuilongdangnhap ="Vui lòng đăng nhập facebook để sử dụng chức năng này.";
	public final static String notconnectserver = "Không kết nối được với server.";
	public final static String namepostwall ="NỐI HOA QUẢ - TOP FREE IN ANDROID GAME";
	public final static String quaman = " đã qua màn ";
	public final static String huongdan = "Hướng dẫn chơi game";
	public final static String sendsucess ="Gửi thành công, Hãy đợi bạn bè giúp đỡ!";
	public final static String gamenoihoaquathuvi ="Game nối hoa quả cực kỳ thú vị";
	public final static String errorface = "Lỗi đăng nhập Facebook";
	public final static String errorfacepostwall ="Lỗi đăng nhập FaceBook, không thể sử dụng chức năng này.";
	/**
	 * These three are typed CharSequence rather than String, so code that needs a String must call
	 * toString() on them.
	 */
	public final static CharSequence sharewallsucess = "Share lên tường thành công.";
	public final static CharSequence sharewallerror = "Share lên tường lỗi!";
	public final static CharSequence exitsucess = "Thoát thành công";
	public final static String senderror ="Gửi lỗi!";	
	public final static String fulllives = "Đã đầy mạng chơi";
	public final static String thoi =" thỏi";
	public final static String qua = " quả";
	public final static String pha = "- Phá ";
	public final static String gamehot ="Game hay nè mọi người";
	public final static String banchoihayqua ="Bạn chơi hay quá, hãy giúp tôi thêm mạng để qua màn ";
	public final static String nhat = "- Nhặt ";
	public final static String thuthap = "- Thu thập ";
	public final static String somangdangco ="Số mạng đang có ";
	public final static String minago = " phút nữa";
	public final static String addlivenew ="Thêm mạng chơi mới";
	public final static String addnewlivein ="Thêm mạng mới trong ";
	public final static String lives = " mạng";
	public final static String connectnetwork = "Làm ơn, Kết nối mạng!";
	public final static String level = "Màn ";
	public final static String add5lives = "Đã thêm thành công 5 lượt.";
	public final static String loginfaceusingmodul = "Đăng nhập trước khi sử dụng chức năng này!";
	public final static String voisodiem =" với số điểm là ";
	public final static String luot = " lượt";
	public final static String manh = " mảnh";
	public final static String helpmeaddturn ="Hãy vào chơi cùng tôi và giúp tôi thêm lượt chơi mới!";
	/**
	 * Unlike every other entry here, this one is not final and can be reassigned while the app
	 * runs. Gsnotification reads it as the title of friend-gift notifications, so reassigning it
	 * changes that title.
	 */
	public static String friendaddlives="Bạn bè tặng mạng";
	public final static String dat = "- Đạt ";
	public final static String hack = "Phát hiện nghi vấn của hacker.";
	public final static String loginfaceusingshare = "Làm ơn, Đăng nhập trước khi Share.";
	public final static String adventudeToca ="Game nối hoa quả cực kỳ thú vị, Phiêu lưu đến các vùng đất mới cùng chú chim Toca nào!";
}
