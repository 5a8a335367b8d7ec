/*
 * Drives the home selection screen by handing each request to a SelectHomeModel along with a new
 * callback bound to this presenter. Each callback later parses the reply and updates the view. The
 * building, unit, floor and room lookups all end in showBuildings, with their callbacks passing 0,
 * 1, 2 and 3.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.select_home;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class SelectHomePresenter extends BasePresenter<SelectHomeContract.SelectHomeView> {

    private SelectHomeContract.SelectHomeModel model;

    public SelectHomePresenter(String simpleName) {
        // One model is created from simpleName, and every request from this presenter goes through
        // it.
        this.model = new SelectHomeModelImpl(simpleName);
    }

    /**
     * Sends the params through submitAuthentication; when the reply succeeds, the callback opens
     * the authentication result.
     */
    public void submitAuthentication(Map<String, String> params) {
        model.submitAuthentication(params, new SubmitAuthenticationCallback(this));
    }

    public void loadBuildings(String projectID) {
        model.getBuildings(projectID, new BuildingListCallback(this));
    }

    public void loadUnits(String projectID, String buildingID) {
        model.getUnits(projectID, buildingID, new UnitListCallback(this));
    }

    public void loadFloors(String projectID, String unitID) {
        model.getFloors(projectID, unitID, new FloorListCallback(this));
    }

    public void loadRooms(String projectID, String floorID) {
        model.getRooms(projectID, floorID, new RoomListCallback(this));
    }

    public void confirmRoom(Map<String, String> params) {
        // ConfirmRoomCallback passes both the data and the extend value of the reply to
        // showTenants.
        model.submitTenants(params, new ConfirmRoomCallback(this));
    }

    public void uploadAttachments(String url, List<String> attachments) {
        // On success UploadAttachmentsCallback leaves loading shown and passes the returned data
        // to onAttachmentsUploaded.
        model.uploadFiles(url, attachments, new UploadAttachmentsCallback(this));
    }

}
