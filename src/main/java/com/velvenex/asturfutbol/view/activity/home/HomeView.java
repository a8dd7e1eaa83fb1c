/*
 * Defines what the home screen must offer to whatever drives it. This covers filling and toggling
 * the sliding menu's list views by index, player modals, fragment loading, toasts, loading
 * indicators, ads, the low bar and help. Callers work through these calls instead of touching
 * widgets, and isShowingListView and isAdapterValues report state back as booleans.
 */
package com.velvenex.asturfutbol.view.activity.home;

import com.facebook.rebound.SpringSystem;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;

import java.util.List;

public interface HomeView {


    void setTextForSlidingMenuRightTextView(int spinerIndex, String text);

    void setItemsForSlidingMenuRightListView(int listViewIndex, List<String> items);

    void changeIconStarPlayer(boolean selectedPlayer);

    void setValueCheckFavorite(boolean aBoolean, boolean animate);

    void superOnBackPressed();

    void showRightSlidingMenuListView(int listViewIndex, boolean b);

    void showRightSlidingMenuButton(boolean b);

    void toastMessage(int message);

    void showModalPlayer();

    void showDatosModalPlayer(RESTPlayer.Player player, boolean withAnimation);

    void closeModalPlayer();

    /**
     * The title and subtitle are ints; the listener and request type let a later cancel or retry
     * be matched to the failed request.
     */
    void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int serverComunicationErrorTitle, int tryAgainLoggedSubtitle, int currentRequestType);

    void showToastySuccess(String message);

    void loadFragment(int currentActivity);

    /**
     * Lets callers check a list's visibility before toggling it with showRightSlidingMenuListView,
     * using the same index.
     */
    boolean isShowingListView(int listViewIndex);

    void showLoading(boolean b);

    void selectLowBarButton(int index);

    void helpPressed();

    void loadNewFromNotif(boolean isDataList, String idNoticiaNotification);

    void toastMessage(String text);

    void showLoadingNotifi(boolean isVisible);

    void closeNavDrawer();

    void setCurrentSeasonText(String currentSeasonPreference);

    void createRightSlidingMenu();

    void manageListeners();

    void setItemsForFavouriteListView(List<String> stringArrayListExtra);

    void nonDirectAdvertismentRetrieved(String codigoBanner);

    void nonDirectLateralMenuAdvertismentRetrieved(String codigoPublicidadSecundario);

    void slidingRightButtonPressed();

    boolean isAdapterValues();
    /**
     * The caller supplies the SpringSystem, so the implementation animates with an engine it does
     * not own.
     */
    void showLowBarContainer(SpringSystem springSystem, boolean activateContainer, boolean showLowBars);
    void showDeletePublic();
    void openInfoPorteros();
    void showContactDialog(String athleteDetail);
    void showHelpButton(boolean shouldShowHelpButton);

}
