// Stand-in for OMSDK's device-change notifier (nothing here calls a member of it).
package observe;

public class ChangeNotifier {
}
